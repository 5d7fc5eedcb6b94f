// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Stand-in for the PPGD framework's NIRF validator: 8 digits, the last a module 11 check digit of
 * the first seven (weights 2..8 from the right). An empty field is left to the mandatory checks.
 */
public class ValidadorNIRF extends ValidadorDefault {

	public ValidadorNIRF(byte severidade) {
		super(severidade);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		String n = getInformacao().naoFormatado().replaceAll("\\D", "");
		if (getInformacao().isVazio() || n.length() == 8 && ValidadorCNPJ.digito(n.substring(0, 7), 8) == n.charAt(7) - '0') {
			return null;
		}
		return new RetornoValidacao(getMensagemValidacao());
	}
}

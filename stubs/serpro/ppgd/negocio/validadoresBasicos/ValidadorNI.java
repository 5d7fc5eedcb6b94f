// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Stand-in for the PPGD framework's NI validator: the field must hold a CPF (11 digits) or a CNPJ
 * (14 digits) with valid check digits. An empty field is left to the mandatory checks.
 */
public class ValidadorNI extends ValidadorDefault {

	public ValidadorNI(byte severidade) {
		super(severidade);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		String ni = getInformacao().naoFormatado().replaceAll("\\D", "");
		if (getInformacao().isVazio() || ValidadorCNPJ.cpfValido(ni) || ValidadorCNPJ.cnpjValido(ni)) {
			return null;
		}
		return new RetornoValidacao(getMensagemValidacao());
	}
}

// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Stand-in for the PPGD framework's CNPJ validator: check digits of a 14-digit value. An empty
 * field is left to the mandatory checks and an 11-digit one (a CPF) to ValidadorNI.
 */
public class ValidadorCNPJ extends ValidadorDefault {

	public ValidadorCNPJ(byte severidade) {
		super(severidade);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		String ni = getInformacao().naoFormatado().replaceAll("\\D", "");
		if (getInformacao().isVazio() || ni.length() == 11 || cnpjValido(ni)) {
			return null;
		}
		return new RetornoValidacao(getMensagemValidacao());
	}

	/** Module 11 check digit of the digits with the weights, cycling 2..max from the right. */
	static int digito(String numero, int max) {
		int soma = 0;
		for (int i = numero.length() - 1, peso = 2; i >= 0; i--, peso = peso == max ? 2 : peso + 1) {
			soma += (numero.charAt(i) - '0') * peso;
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}

	static boolean cnpjValido(String n) {
		return n.length() == 14 && digito(n.substring(0, 12), 9) == n.charAt(12) - '0'
				&& digito(n.substring(0, 13), 9) == n.charAt(13) - '0';
	}

	static boolean cpfValido(String n) {
		return n.length() == 11 && !n.matches("(\\d)\\1*") && digito(n.substring(0, 9), 11) == n.charAt(9) - '0'
				&& digito(n.substring(0, 10), 11) == n.charAt(10) - '0';
	}
}

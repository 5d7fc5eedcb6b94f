package serpro.ppgd.irpf.bens;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Em declarações de espólio ou de ajuste, valida o campo vazio quando o código do bem/direito
 * está entre os códigos listados.
 */
final class ValidadorCodigoBemTitular extends ValidadorObrigatorio {

	private Bem bem;

	ValidadorCodigoBemTitular(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// Comma-separated list searched with indexOf; the código must be found within it for the
		// check to run.
		String codigos = "01,02,03,11,12,13,14,15,16,17,18,19";
		String codigo = bem.getCodigo().naoFormatado();

		// Also needs a non-empty código, an espólio or ajuste declaration and this field empty;
		// otherwise severity 0.
		if(!bem.getCodigo().isVazio() && (bem.id.isEspolio() || bem.id.isAjuste())  &&
								   getInformacao().isVazio() && codigos.indexOf(codigo) >= 0)
			
			return super.validarImplementado();
		else
			return new RetornoValidacao((byte) 0);
	}
}

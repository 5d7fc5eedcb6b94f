package serpro.ppgd.irpf.bens;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Valida o campo de Dados Bancários apenas quando o bem/direito possui dados bancários.
 */
final class ValidadorDadosBancarios extends ValidadorObrigatorio {

	private Bem bem;

	ValidadorDadosBancarios(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// Bens without dados bancários return null, so the mandatory check is skipped and no
		// result is reported.
		if ( bem.isBemComDadosBancarios() )
			return super.validarImplementado();

		return null;
	}
}

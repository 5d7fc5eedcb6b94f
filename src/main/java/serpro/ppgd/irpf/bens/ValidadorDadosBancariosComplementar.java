package serpro.ppgd.irpf.bens;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Valida o campo de Dados Bancários apenas quando o bem/direito possui dados bancários.
 */
final class ValidadorDadosBancariosComplementar extends ValidadorObrigatorio {

	private Bem bem;

	ValidadorDadosBancariosComplementar(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// Only bens with dados bancários go through the mandatory check; all others return null
		// with no result.
		if ( bem.isBemComDadosBancarios() )
			return super.validarImplementado();

		return null;
	}
}

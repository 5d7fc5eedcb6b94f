package serpro.ppgd.irpf.bens;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Valida o campo de Dados Bancários apenas quando o bem/direito possui dados bancários.
 */
final class ValidadorDadosBancariosAuxiliar extends ValidadorObrigatorio {

	private Bem bem;

	ValidadorDadosBancariosAuxiliar(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// When the bem has no dados bancários, null is returned and the mandatory check does not
		// run.
		if ( bem.isBemComDadosBancarios() )
			return super.validarImplementado();

		return null;
	}
}

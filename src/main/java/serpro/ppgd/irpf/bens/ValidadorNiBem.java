/*
 * Runs the inherited NI check only for bens with an NI; others get null.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNI;

final class ValidadorNiBem extends ValidadorNI {
	private Bem bem;

	ValidadorNiBem(Bem bem, byte severidade) {
		super((byte) 3);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if ( bem.isBemComNI())
		{
			// The message names the field with the bem's own NI title, set before delegating.
			super.setMensagemValidacao(MensagemUtil.getMensagem("campo_invalido", new String[]{bem.tituloCampoNI()}));
			return super.validarImplementado();
		} else
			return null;
	}
}

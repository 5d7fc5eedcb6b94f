/*
 * Validates a NIRF only when the bem's code is 14 and its country code is 105, with a
 * NIRF-specific message; otherwise it returns null.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNIRF;

final class ValidadorNirfBem extends ValidadorNIRF {
	private Bem bem;

	ValidadorNirfBem(Bem bem, byte severidade) {
		super((byte) 3);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if( bem.getCodigo().naoFormatado().equals("14") && bem.getPais().naoFormatado().equals("105")) {
			// Set before delegating so the inherited check uses it.
			super.setMensagemValidacao(MensagemUtil.getMensagem("bem_nirf_invalido"));
			return super.validarImplementado();
		}
		return null;
	}
}

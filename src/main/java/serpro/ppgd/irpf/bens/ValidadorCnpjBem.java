/*
 * Runs the inherited CNPJ check only for bens with an NI; others get null.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorCNPJ;

final class ValidadorCnpjBem extends ValidadorCNPJ {
	private Bem bem;

	ValidadorCnpjBem(Bem bem, byte severidade) {
		super((byte) 3);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if ( bem.isBemComNI())
		{
			// The error message names the field using the bem's own NI title.
			super.setMensagemValidacao(MensagemUtil.getMensagem("campo_invalido", new String[]{bem.tituloCampoNI()}));
			return super.validarImplementado();
		} else
			return null;
	}
}

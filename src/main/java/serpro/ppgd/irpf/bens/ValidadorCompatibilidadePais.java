/*
 * Rejects codes that clash with the country: with country 105, code 62 fails; with any other
 * country, code 61 fails. Failures carry severity 3, otherwise null.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class ValidadorCompatibilidadePais extends ValidadorDefault {

	
	private Bem bem;

	ValidadorCompatibilidadePais(Bem bem, byte severidade) {
		super((byte) 3);
		this.bem = bem;
	}

	public final RetornoValidacao validarImplementado() {
		// The country is compared in formatted form, while the code uses its current content.
		if ( bem.getPais().formatado().equals("105") ){
			if( bem.getCodigo().getConteudoAtual(0).equals("62") ) {
				return new RetornoValidacao(MensagemUtil.getMensagem("bem_pais_incompativel"), (byte) 3);
			}
		} else {
			if( bem.getCodigo().getConteudoAtual(0).equals("61") ) {
				return new RetornoValidacao(MensagemUtil.getMensagem("bem_pais_incompativel"), (byte) 3);
			}
		}			 	
		return null;
	}
}

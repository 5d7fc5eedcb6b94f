/*
 * Demands the company NI for bens with an NI, choosing the message by the bem's code before
 * delegating to the inherited mandatory check.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Verifica se o CNPJ (ou CPF, para os códigos 51 e 52) da empresa foi informado para bens com NI.
 */
final class ValidadorCnpjEmpresaBem extends ValidadorObrigatorio {
	private Bem bem;

	ValidadorCnpjEmpresaBem(Bem bem, byte severidade) {
		super((byte) 2);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if ( bem.isBemComNI() && bem.getNiEmpresa().isVazio()) {
			String codigos[] = {
				"31", "32", "39", "95", "97", "41", "45", "53", "54",
				"59", "61", "62", "63", "64", "69", "71", "72", "73",
				"74", "75", "79", "96"
			};
			// Codes in the list pick the CNPJ-blank message; codes absent from it and from 51 and
			// 52 keep whatever message the validator already had.
			for ( int i = 0 ; i < codigos.length ; i++) {
				if ( bem.getCodigo().naoFormatado().equals(codigos[i]) ) {
					super.setMensagemValidacao(MensagemUtil.getMensagem("bem_cnpj_branco"));
				}
			}
			// Checked after the loop, so code 51 or 52 gets the CPF-or-CNPJ message.
			if ( bem.getCodigo().naoFormatado().equals("51") || bem.getCodigo().naoFormatado().equals("52") )
				super.setMensagemValidacao(MensagemUtil.getMensagem("bem_cpf_cnpj_branco"));
			return super.validarImplementado();
		}

		return null;
	}
}

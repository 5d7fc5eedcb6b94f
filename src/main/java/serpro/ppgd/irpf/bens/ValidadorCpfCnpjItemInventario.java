/*
 * Requires a CPF or CNPJ on every inventory participation item of a bem, reporting only the first
 * item that lacks one.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import java.util.Iterator;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;

final class ValidadorCpfCnpjItemInventario extends ValidadorObrigatorio {
	private Bem bem;

	ValidadorCpfCnpjItemInventario(Bem bem, byte severidade) {
		super((byte) 3);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// Item numbers are 1-based: if the third item has an empty NI the message ends in " - Item
		// 3". No items means null.
		int i = 1;
		ItemPercentualParticipacaoInventario item;
		for (Iterator iterator = bem.participacoesInventario.itens().iterator(); iterator.hasNext();) {
			item = (ItemPercentualParticipacaoInventario) iterator.next();
			if (item.getNi().isVazio()) {
				return new RetornoValidacao(MensagemUtil.getMensagem("cpf_cnpj_branco") + " - Item " + i, getSeveridade());
			}
			i++;
		}

		return null;
	}
}

/*
 * A validator that passes filled fields and reports empty ones.
 */
package serpro.ppgd.irpf;

import classes.MensagemUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Mandatory field: fails when its Informacao is empty, with the message set by
 * setMensagemValidacao or one naming the field.
 */
public class ValidadorObrigatorio extends ValidadorDefault {

	public ValidadorObrigatorio(byte severidade) {
		super(severidade);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		if (!getInformacao().isVazio()) {
			// null means no failure, and Bem.validar lists only non-null results.
			return null;
		}
		String mensagem = getMensagemValidacao();
		if (mensagem == null) {
			// The field's name fills {0} of the campo_obrigatorio text.
			mensagem = MensagemUtil.getMensagem("campo_obrigatorio", new String[] { getInformacao().getNomeCampo() });
		}
		return new RetornoValidacao(mensagem, getSeveridade());
	}
}

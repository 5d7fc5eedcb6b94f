/*
 * Checks a bem's inventory participations in two steps: values without any participation fail
 * first, then a non-empty list must total exactly 100.
 */
package serpro.ppgd.irpf.bens;

import classes.MensagemUtil;

import serpro.ppgd.irpf.ValidadorObrigatorio;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.Valor;

final class ValidadorPercentualParticipacao extends ValidadorObrigatorio {
	private Bem bem;

	ValidadorPercentualParticipacao(Bem bem, byte severidade) {
		super((byte) 3);
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		if ((!bem.valorExercicioAnterior.isVazio() || !bem.valorExercicioAtual.isVazio())
				&& bem.participacoesInventario.itens().isEmpty()) {
			return new RetornoValidacao(MensagemUtil.getMensagem("bem_participacao_nao_informada"), getSeveridade());
		}
		// Items of 60 and 30 total 90, which differs from 100 and fails; an empty list with no
		// values returns null.
		if (!bem.participacoesInventario.itens().isEmpty()
			&& bem.participacoesInventario.getTotais().comparacao("!=", new Valor(100L))) {
			return new RetornoValidacao(MensagemUtil.getMensagem("bem_percentual_total_diferente_100"), getSeveridade());
		} else {
			return null;
		}
	}
}

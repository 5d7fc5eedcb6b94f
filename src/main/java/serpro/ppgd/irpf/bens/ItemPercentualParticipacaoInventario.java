/*
 * One herdeiro entry; its NI validator gets the whole collection to compare against the other
 * items.
 */
package serpro.ppgd.irpf.bens;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Valor;

/** A herdeiro's share of an espólio's bem: the herdeiro's CPF or CNPJ and its percentual. */
public final class ItemPercentualParticipacaoInventario {
	private final Alfa ni = new Alfa("CPF/CNPJ do herdeiro");
	private final Valor percentual = new Valor("Percentual de participação", "");

	/**
	 * Package-private, so callers get items through novoItem, which also adds them to the
	 * collection.
	 */
	ItemPercentualParticipacaoInventario(ColecaoItemPercentualParticipacaoInventario participacoes) {
		ni.addValidador(new ValidadorParticipacaoDuplicada(participacoes, (byte) 3));
	}

	public Alfa getNi() {
		return ni;
	}

	public Valor getPercentual() {
		return percentual;
	}
}

/*
 * Keeps a bem's herdeiro items and a single totals Valor rebuilt from their percentuais.
 */
package serpro.ppgd.irpf.bens;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Valor;

/** The herdeiros' shares of a bem. */
public final class ColecaoItemPercentualParticipacaoInventario {
	private final List<ItemPercentualParticipacaoInventario> itens = new ArrayList<>();
	private final Valor totais = new Valor("Participação no inventário", "");

	public List<ItemPercentualParticipacaoInventario> itens() {
		return itens;
	}

	public ItemPercentualParticipacaoInventario novoItem() {
		ItemPercentualParticipacaoInventario item = new ItemPercentualParticipacaoInventario(this);
		// Items are only appended, so their positions match the numbers in the declaration file's
		// keys.
		itens.add(item);
		return item;
	}

	/** The sum of the percentuais. */
	public Valor getTotais() {
		// Cleared first, so repeated calls don't add the percentuais twice.
		totais.setConteudo("");
		for (ItemPercentualParticipacaoInventario item : itens) {
			totais.append('+', item.getPercentual());
		}
		return totais;
	}

	/** True when more than one herdeiro has this NI. */
	public boolean isHerdeiroDuplicado(String ni) {
		// More than one, because the checked NI's own item is in the list; an empty NI is never a
		// duplicate.
		return !ni.isEmpty() && itens.stream().filter(item -> item.getNi().naoFormatado().equals(ni)).count() > 1;
	}
}

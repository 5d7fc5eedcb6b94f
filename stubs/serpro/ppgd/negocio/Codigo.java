// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PPGD framework's coded field: its value is the key (column 0) of a row of its
 * table.
 */
public class Codigo extends Informacao {
	private List<String[]> tabela;

	public Codigo() {
		this("", new ArrayList<>());
	}

	public Codigo(String nomeCampo, List<String[]> tabela) {
		super(nomeCampo);
		this.tabela = tabela;
	}

	public void setConteudo(int chave) {
		setConteudo(String.valueOf(chave));
	}

	public List<String[]> getColecaoElementoTabela() {
		return tabela;
	}

	public void setColecaoElementoTabela(List<String[]> tabela) {
		this.tabela = tabela;
	}

	/** Column col of the current row; empty when the value is not in the table. */
	public String getConteudoAtual(int col) {
		for (String[] linha : tabela) {
			if (linha[0].equals(conteudo)) {
				return linha[col];
			}
		}
		return "";
	}

	public String getDescricaoDefault() {
		return getConteudoAtual(1);
	}
}

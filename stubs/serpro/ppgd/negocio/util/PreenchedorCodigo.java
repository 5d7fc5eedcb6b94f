// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio.util;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Codigo;

/** Stand-in for the PPGD framework's filler of a Codigo's table, row by row. */
public final class PreenchedorCodigo {
	private final Codigo codigo;
	private final List<String[]> tabela = new ArrayList<>();
	private final List<String> linha = new ArrayList<>();

	public PreenchedorCodigo(Codigo codigo) {
		this.codigo = codigo;
	}

	public PreenchedorCodigo add(String coluna) {
		linha.add(coluna);
		return this;
	}

	public void EOL() {
		tabela.add(linha.toArray(new String[0]));
		linha.clear();
	}

	public void aplicaAlteracoes() {
		codigo.setColecaoElementoTabela(new ArrayList<>(tabela));
	}
}

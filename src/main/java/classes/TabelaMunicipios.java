/*
 * Reads ";"-separated table resources into rows, and filters the município table by UF.
 */
package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The municípios of each UF, from /tabelas/municipios.txt (lines "UF;código IBGE;nome"). */
public final class TabelaMunicipios {
	/**
	 * Loaded once, when the class is first used.
	 */
	private static final List<String[]> MUNICIPIOS = lerTabela("/tabelas/municipios.txt");

	/** Rows {key, name} of the UF's municípios; the key is the code (colunaChave 0) or the name (1). */
	public static List<String[]> obterMunicipios(String uf, int colunaChave) {
		// Builds a new list on each call, and an unknown UF gives an empty one. For row
		// "AA;100;Alfa", key 0 gives {"100","Alfa"} and key 1 gives {"Alfa","Alfa"}.
		List<String[]> municipios = new ArrayList<>();
		for (String[] linha : MUNICIPIOS) {
			if (linha[0].equals(uf)) {
				municipios.add(new String[] { linha[1 + colunaChave], linha[2] });
			}
		}
		return municipios;
	}

	/** The rows of a ";"-separated table resource. */
	public static List<String[]> lerTabela(String recurso) {
		List<String[]> tabela = new ArrayList<>();
		// Read as UTF-8; a missing resource makes the InputStreamReader constructor throw
		// NullPointerException.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(TabelaMunicipios.class.getResourceAsStream(recurso), StandardCharsets.UTF_8))) {
			for (String linha = in.readLine(); linha != null; linha = in.readLine()) {
				// split drops trailing empty fields, so a row can have fewer entries than its line
				// has separators.
				tabela.add(linha.split(";"));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return tabela;
	}
}

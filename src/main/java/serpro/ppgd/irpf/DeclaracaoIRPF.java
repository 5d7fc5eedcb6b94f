/*
 * Holds a declaration as a tree of field objects and fills it from a properties file. carregar
 * walks each key through the getters and creates bens and participações on demand through item. It
 * then sets the content of the field the key ends on. The nested types only hold the fields those
 * getters reach.
 */
package serpro.ppgd.irpf;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import serpro.ppgd.irpf.bens.Bem;
import serpro.ppgd.irpf.bens.ColecaoItemPercentualParticipacaoInventario;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Valor;

/** The declaration: who declares, the tax summary, espólio and saída data, and the bens. */
public final class DeclaracaoIRPF {
	private final IdentificadorDeclaracao identificadorDeclaracao = new IdentificadorDeclaracao();
	private final Resumo resumo = new Resumo();
	private final Contribuinte contribuinte = new Contribuinte();
	private final Espolio espolio = new Espolio();
	private final Saida saida = new Saida();
	/**
	 * Grows only through item while loading; a bem's list position is its number in the keys minus
	 * one.
	 */
	private final List<Bem> bens = new ArrayList<>();

	/**
	 * Reads a declaration file: one "key=value" line a field, the key naming the field by its
	 * getters, a number the n-th item of a list (bens.1.participacoesInventario.2.ni).
	 */
	public static DeclaracaoIRPF carregar(File arquivo) throws IOException, ReflectiveOperationException {
		DeclaracaoIRPF d = new DeclaracaoIRPF();
		d.identificadorDeclaracao.setPathArquivo(arquivo.getAbsolutePath());
		Properties campos = new Properties();
		// Read as UTF-8, Files' default, with escapes following Properties rules.
		try (Reader in = Files.newBufferedReader(arquivo.toPath())) {
			campos.load(in);
		}
		// Sorted keys give a fixed order. "bens.10" comes before "bens.2", which does no harm
		// because item creates every earlier entry.
		for (String chave : new TreeSet<>(campos.stringPropertyNames())) {
			Object o = d;
			for (String parte : chave.split("\\.")) {
				// For "bens.1.participacoesInventario.2.ni" the steps are: getBens, bem 1 (made if
				// absent), getParticipacoesInventario, item 2 (two made), then getNi. An unknown
				// name throws NoSuchMethodException.
				o = parte.matches("\\d+") ? d.item(o, Integer.parseInt(parte))
						: o.getClass().getMethod("get" + Character.toUpperCase(parte.charAt(0)) + parte.substring(1)).invoke(o);
			}
			((Informacao) o).setConteudo(campos.getProperty(chave));
		}
		return d;
	}

	/** The n-th (from 1) bem or participação, made when missing. */
	private Object item(Object lista, int n) {
		if (lista instanceof ColecaoItemPercentualParticipacaoInventario participacoes) {
			while (participacoes.itens().size() < n) {
				participacoes.novoItem();
			}
			return participacoes.itens().get(n - 1);
		}
		// A number after anything else indexes this declaration's bens, whatever lista is. An n of
		// 0 reaches get(-1) and throws.
		while (bens.size() < n) {
			// Each new bem shares the identificador, so its checks see the declaration's tipo.
			bens.add(new Bem(identificadorDeclaracao));
		}
		return bens.get(n - 1);
	}

	public IdentificadorDeclaracao getIdentificadorDeclaracao() {
		return identificadorDeclaracao;
	}

	public Resumo getResumo() {
		return resumo;
	}

	public Contribuinte getContribuinte() {
		return contribuinte;
	}

	public Espolio getEspolio() {
		return espolio;
	}

	public Saida getSaida() {
		return saida;
	}

	public List<Bem> getBens() {
		return bens;
	}

	public static final class Resumo {
		private final CalculoImposto calculoImposto = new CalculoImposto();

		public CalculoImposto getCalculoImposto() {
			return calculoImposto;
		}
	}

	/** The quotas of the tax due; debitoAutomatico "autorizado", indicadorPrimeiraQuota "1". */
	public static final class CalculoImposto {
		private final Alfa numQuotas = new Alfa("Número de quotas");
		private final Valor valorQuota = new Valor("Valor da quota", "");
		private final Alfa debitoAutomatico = new Alfa("Débito automático");
		private final Alfa indicadorPrimeiraQuota = new Alfa("Débito automático da 1ª quota");

		public Alfa getNumQuotas() {
			return numQuotas;
		}

		public Valor getValorQuota() {
			return valorQuota;
		}

		public Alfa getDebitoAutomatico() {
			return debitoAutomatico;
		}

		public Alfa getIndicadorPrimeiraQuota() {
			return indicadorPrimeiraQuota;
		}
	}

	/** declaracaoRetificadora "1" for a retificadora. */
	public static final class Contribuinte {
		private final Alfa declaracaoRetificadora = new Alfa("Declaração retificadora");

		public Alfa getDeclaracaoRetificadora() {
			return declaracaoRetificadora;
		}
	}

	/** tipoJudicial Logico.SIM: inventário judicial, dated by the decision; else the escritura. */
	public static final class Espolio {
		private final Logico tipoJudicial = new Logico("Inventário judicial");
		private final Data dtDecisaoJud = new Data("Data da decisão judicial");
		private final EscrituracaoPublica escrituracaoPublica = new EscrituracaoPublica();

		public Logico getTipoJudicial() {
			return tipoJudicial;
		}

		public Data getDtDecisaoJud() {
			return dtDecisaoJud;
		}

		public EscrituracaoPublica getEscrituracaoPublica() {
			return escrituracaoPublica;
		}
	}

	public static final class EscrituracaoPublica {
		private final Data dataLavratura = new Data("Data da lavratura");

		public Data getDataLavratura() {
			return dataLavratura;
		}
	}

	public static final class Saida {
		private final Data dtCondicaoNaoResidente = new Data("Data da condição de não residente");

		public Data getDtCondicaoNaoResidente() {
			return dtCondicaoNaoResidente;
		}
	}
}

/*
 * Each bem holds its fields as Informacao objects, and the constructor attaches validators to
 * them. Many of those validators get the bem itself, whose is… tests read the código. validar runs
 * the registered fields in registration order and collects the failures; only in an espólio does
 * it add the herdeiros' total and NIs. The tables behind the Codigo fields load once per class.
 */
package serpro.ppgd.irpf.bens;

import classes.TabelaMunicipios;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.irpf.IdentificadorDeclaracao;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;
import serpro.ppgd.negocio.Valor;

/**
 * A bem or direito of the declaration, each field with the validators that guard it.
 */
public final class Bem {
	// The código lists of the validators, kept here in one place.
	private static final List<String> IMOVEIS = List.of("01,02,03,11,12,13,14,15,16,17,18,19".split(","));
	/**
	 * Registrable movables; together with IMOVEIS they make up isBemRegistravel.
	 */
	private static final List<String> MOVEIS_REGISTRAVEIS = List.of("21", "22", "23");
	private static final List<String> CPF_OU_CNPJ = List.of("51", "52");
	/**
	 * Códigos that need a CNPJ; together with CPF_OU_CNPJ they make up isBemComNI.
	 */
	private static final List<String> CNPJ = List.of("31", "32", "39", "95", "97", "41", "45", "53", "54",
			"59", "61", "62", "63", "64", "69", "71", "72", "73", "74", "75", "79", "96");
	private static final List<String> COM_DADOS_BANCARIOS = List.of("41", "61");
	/**
	 * Read when the class loads; a non-numeric ANO_BASE fails class initialization.
	 */
	private static final int ANO_BASE = Integer.parseInt(ConstantesGlobais.ANO_BASE);
	// The tables of the Codigo fields, read once for all bens.
	private static final List<String[]> CODIGOS = TabelaMunicipios.lerTabela("/tabelas/bens.txt");
	private static final List<String[]> PAISES = TabelaMunicipios.lerTabela("/tabelas/paises.txt");
	private static final List<String[]> UFS = TabelaMunicipios.lerTabela("/tabelas/ufs.txt");

	/**
	 * Shared with the declaration and every other bem; read for isEspolio and passed to
	 * validators.
	 */
	final IdentificadorDeclaracao id;
	private final Codigo codigo = new Codigo("Código", CODIGOS);
	private final Codigo pais = new Codigo("País", PAISES);
	/**
	 * The labels carry the year before the ano-base and the ano-base itself; PainelBens uses them
	 * as column headings.
	 */
	final Valor valorExercicioAnterior = new Valor("Situação em 31/12/" + (ANO_BASE - 1), "");
	final Valor valorExercicioAtual = new Valor("Situação em 31/12/" + ANO_BASE, "");
	private final Alfa niEmpresa = new Alfa("CPF/CNPJ");
	private final Alfa nirf = new Alfa("NIRF");
	private final Alfa cep = new Alfa("CEP");
	final Codigo uf = new Codigo("UF", UFS);
	/**
	 * Starts with an empty table, unlike the other Codigo fields.
	 */
	final Codigo municipio = new Codigo("Município", new ArrayList<>());
	private final Alfa logradouro = new Alfa("Logradouro");
	private final Data dataAquisicao = new Data("Data de aquisição");
	private final Logico registrado = new Logico("Registrado em cartório");
	private final Alfa registro = new Alfa("Número de registro");
	private final Alfa cartorio = new Alfa("Nome do cartório");
	private final Alfa banco = new Alfa("Banco");
	private final Alfa agencia = new Alfa("Agência");
	private final Alfa conta = new Alfa("Conta");
	final ColecaoItemPercentualParticipacaoInventario participacoesInventario = new ColecaoItemPercentualParticipacaoInventario();
	/**
	 * Kept in the order of the campo calls, which is the order of validar's results.
	 */
	private final List<Informacao> campos = new ArrayList<>();

	public Bem(IdentificadorDeclaracao id) {
		this.id = id;
		uf.addObservador(new ObservadorMunicipioUf(this));
		// codigo, the two values, uf and municipio never pass through campo, so validar does not
		// check them.
		campo(pais, new ValidadorCompatibilidadePais(this, (byte) 3));
		campo(niEmpresa, new ValidadorCnpjEmpresaBem(this, (byte) 2), new ValidadorNiBem(this, (byte) 3), new ValidadorCnpjBem(this, (byte) 3));
		campo(nirf, new ValidadorNirfBem(this, (byte) 3));
		campo(cep, new ValidadorCepImovel(this, (byte) 2));
		campo(logradouro, new ValidadorCodigoBemTitular(this, (byte) 2), new ValidadorImovelExterior((byte) 2, id, this));
		campo(dataAquisicao, new ValidadorDataAquisicao(this, (byte) 2), new ValidadorExercicioBem((byte) 3));
		campo(registrado, new ValidadorIndicacaoRegistroCartorio(this, (byte) 2), new ValidadorIndicativoEmBranco(this, (byte) 2));
		// registro and cartorio each get their own ValidadorRegistroBemImovel instance.
		campo(registro, new ValidadorRegistroBemImovel((byte) 2, id, this), new ValidadorBemRegistravel((byte) 2, id, this));
		campo(cartorio, new ValidadorRegistroBemImovel((byte) 2, id, this));
		campo(banco, new ValidadorDadosBancarios(this, (byte) 2));
		campo(agencia, new ValidadorDadosBancariosAuxiliar(this, (byte) 2));
		campo(conta, new ValidadorDadosBancariosComplementar(this, (byte) 2));
		// getTotais always returns the same Valor, so these validators stay with it. That Valor is
		// not in campos and is checked only in espólios.
		Valor participacoes = participacoesInventario.getTotais();
		participacoes.addValidador(new ValidadorCpfCnpjItemInventario(this, (byte) 3));
		participacoes.addValidador(new ValidadorPercentualParticipacao(this, (byte) 3));
	}

	private void campo(Informacao campo, ValidadorDefault... validadores) {
		for (ValidadorDefault validador : validadores) {
			campo.addValidador(validador);
		}
		campos.add(campo);
	}

	/**
	 * The first failed validation of each field, as {field name, message}; the herdeiros'
	 * participações only in an espólio.
	 */
	public List<String[]> validar() {
		// A copy, so the espólio additions never enter campos.
		List<Informacao> validados = new ArrayList<>(campos);
		if (id.isEspolio()) {
			// getTotais recomputes the sum just before it is validated.
			validados.add(participacoesInventario.getTotais());
			for (ItemPercentualParticipacaoInventario item : participacoesInventario.itens()) {
				// Each herdeiro's NI carries the duplicate check added in the item's constructor.
				validados.add(item.getNi());
			}
		}
		List<String[]> pendencias = new ArrayList<>();
		for (Informacao campo : validados) {
			RetornoValidacao retorno = campo.validar();
			if (retorno != null) {
				pendencias.add(new String[] { campo.getNomeCampo(), retorno.getMensagemValidacao() });
			}
		}
		return pendencias;
	}

	public boolean isBemImovel() {
		// Códigos are compared as unformatted text: "13" is an imóvel, "21" is only registrable,
		// and "41" needs a CNPJ and bank data.
		return IMOVEIS.contains(codigo.naoFormatado());
	}

	public boolean isBemRegistravel() {
		return isBemImovel() || MOVEIS_REGISTRAVEIS.contains(codigo.naoFormatado());
	}

	public boolean isBemImovelRegistravel() {
		// Every imóvel código is also registrable, so this equals isBemImovel.
		return isBemImovel() && isBemRegistravel();
	}

	public boolean isBemComNI() {
		return CNPJ.contains(codigo.naoFormatado()) || CPF_OU_CNPJ.contains(codigo.naoFormatado());
	}

	public boolean isBemComDadosBancarios() {
		return COM_DADOS_BANCARIOS.contains(codigo.naoFormatado());
	}

	public String tituloCampoNI() {
		// "51" and "52" give "CPF/CNPJ"; every other código, even one without an NI, gives "CNPJ".
		return CPF_OU_CNPJ.contains(codigo.naoFormatado()) ? "CPF/CNPJ" : "CNPJ";
	}

	public Codigo getCodigo() {
		return codigo;
	}

	public Codigo getPais() {
		return pais;
	}

	public Valor getValorExercicioAnterior() {
		return valorExercicioAnterior;
	}

	public Valor getValorExercicioAtual() {
		return valorExercicioAtual;
	}

	public Alfa getNiEmpresa() {
		return niEmpresa;
	}

	public Alfa getNirf() {
		return nirf;
	}

	public Alfa getCep() {
		return cep;
	}

	public Codigo getUf() {
		return uf;
	}

	public Codigo getMunicipio() {
		return municipio;
	}

	public Alfa getLogradouro() {
		return logradouro;
	}

	public Data getDataAquisicao() {
		return dataAquisicao;
	}

	public Logico getRegistrado() {
		return registrado;
	}

	public Alfa getRegistro() {
		return registro;
	}

	public Alfa getCartorio() {
		return cartorio;
	}

	public Alfa getBanco() {
		return banco;
	}

	public Alfa getAgencia() {
		return agencia;
	}

	public Alfa getConta() {
		return conta;
	}

	public ColecaoItemPercentualParticipacaoInventario getParticipacoesInventario() {
		return participacoesInventario;
	}
}

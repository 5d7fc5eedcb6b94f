/*
 * Checks the validation of a declaration's first bem by loading small property files. Each test
 * writes "bens.1.<campo>" lines plus the declaration's tipo, loads them through
 * DeclaracaoIRPF.carregar and compares validar's failures, as ordered "label: message" strings,
 * with messages taken from MensagemUtil. IMOVEL is a full property that passes on its own. A test
 * changes one field by appending it again and relies on the later key winning, as the cep and
 * dataAquisicao cases show.
 */
package serpro.ppgd.irpf.bens;

import static classes.MensagemUtil.getMensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.irpf.DeclaracaoIRPF;

public class BemTest {
	/**
	 * replace("=11", ...) changes only the codigo, because no other value in this string starts
	 * with 11.
	 */
	private static final String IMOVEL = "codigo=11;pais=105;cep=01310100;uf=SP;municipio=São Paulo;logradouro=Rua A;"
			+ "dataAquisicao=10/05/2010;registrado=1;registro=123;cartorio=1º Ofício";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/** The first bem of a declaration with these "campo=valor;..." fields (tipo first, when given). */
	private Bem bem(String tipo, String campos) throws Exception {
		// The tipo line is written even when it is empty, so pendencias(campos) loads a
		// declaration with a blank tipo.
		List<String> linhas = new ArrayList<>(List.of("identificadorDeclaracao.tipo=" + tipo));
		// Each ';'-separated part becomes one bens.1. key, so a value cannot itself contain ';'.
		for (String campo : campos.split(";")) {
			linhas.add("bens.1." + campo);
		}
		File arquivo = pasta.newFile();
		Files.write(arquivo.toPath(), linhas);
		// Only the first bem is returned. The file lives in the rule's temporary folder, which is
		// new for each test.
		return DeclaracaoIRPF.carregar(arquivo).getBens().get(0);
	}

	/** The bem's failed validations as "campo: mensagem". */
	private List<String> pendencias(String tipo, String campos) throws Exception {
		List<String> pendencias = new ArrayList<>();
		// Each failure is a pair, the field label first and the message second. The list keeps
		// validar's order, which the assertions depend on.
		for (String[] p : bem(tipo, campos).validar()) {
			pendencias.add(p[0] + ": " + p[1]);
		}
		return pendencias;
	}

	private List<String> pendencias(String campos) throws Exception {
		return pendencias("", campos);
	}

	/**
	 * obrigatorio("Agência") gives "Agência: " followed by the campo_obrigatorio message filled in
	 * with Agência.
	 */
	private static String obrigatorio(String campo) {
		return campo + ": " + getMensagem("campo_obrigatorio", new String[] { campo });
	}

	@Test
	public void identificacaoDoBem() throws Exception {
		// pais 105 fails with codigo 62 but passes with 61, and 61 fails with 249, so País
		// compatibility is checked per codigo.
		assertEquals(List.of("País: " + getMensagem("bem_pais_incompativel")), pendencias("codigo=62;pais=105;niEmpresa=11222333000181"));
		assertEquals(List.of("País: " + getMensagem("bem_pais_incompativel")), pendencias("codigo=61;pais=249;niEmpresa=11222333000181;banco=1;agencia=2;conta=3"));
		assertEquals(List.of(), pendencias("codigo=61;pais=105;niEmpresa=11222333000181;banco=1;agencia=2;conta=3"));
		// codigo 31 asks for a CNPJ and 51 for a CPF or CNPJ, each with its own blank message.
		// Check digits are tested: 11222333000180 and 12345678900 fail, 12345678909 passes, and
		// codigo 99 accepts even "123".
		assertEquals(List.of("CPF/CNPJ: " + getMensagem("bem_cnpj_branco")), pendencias("codigo=31;pais=105"));
		assertEquals(List.of("CPF/CNPJ: " + getMensagem("bem_cpf_cnpj_branco")), pendencias("codigo=51;pais=105"));
		assertEquals(List.of("CPF/CNPJ: " + getMensagem("campo_invalido", new String[] { "CNPJ" })), pendencias("codigo=31;pais=105;niEmpresa=11222333000180"));
		assertEquals(List.of("CPF/CNPJ: " + getMensagem("campo_invalido", new String[] { "CPF/CNPJ" })), pendencias("codigo=51;pais=105;niEmpresa=12345678900"));
		assertEquals(List.of(), pendencias("codigo=51;pais=105;niEmpresa=12345678909"));
		assertEquals(List.of(), pendencias("codigo=99;pais=105;niEmpresa=123"));
	}

	@Test
	public void nirfDaTerraNuaNoBrasil() throws Exception {
		// Only codigo 14 checks the NIRF: 12345678 fails there but passes under 13, and 12345679
		// passes under 14.
		assertEquals(List.of("NIRF: " + getMensagem("bem_nirf_invalido")), pendencias(IMOVEL.replace("=11", "=14") + ";nirf=12345678"));
		assertEquals(List.of(), pendencias(IMOVEL.replace("=11", "=14") + ";nirf=12345679"));
		assertEquals(List.of(), pendencias(IMOVEL.replace("=11", "=13") + ";nirf=12345678"));
	}

	@Test
	public void dadosDoImovel() throws Exception {
		// IMOVEL alone yields no failures, so each later case tests only the field it appends.
		assertEquals(List.of(), pendencias(IMOVEL));
		assertEquals(List.of("CEP: " + getMensagem("cep_invalido")), pendencias(IMOVEL + ";cep=00000000"));
		assertEquals(List.of("Data de aquisição: " + getMensagem("bem_data_aquisicao_branco")), pendencias(IMOVEL + ";dataAquisicao="));
		// 01/01/2018 falls after the base year named in the message, 2017.
		assertEquals(List.of("Data de aquisição: " + getMensagem("data_posterior_ano_base", new String[] { "2017" })),
				pendencias(IMOVEL + ";dataAquisicao=01/01/2018"));
		// With registrado=2 and a blank registro, both the registrado message and the
		// required-registro message appear, in that order.
		assertEquals(List.of("Registrado em cartório: " + getMensagem("bem_indicacao_registro_cartorio_branco"), obrigatorio("Número de registro")),
				pendencias(IMOVEL + ";registrado=2;registro="));
		// Blanking both registro and cartorio reports each of them, registro first.
		assertEquals(List.of(obrigatorio("Número de registro"), obrigatorio("Nome do cartório")), pendencias(IMOVEL + ";registro=;cartorio="));
	}

	@Test
	public void imovelNoExteriorEBensRegistraveis() throws Exception {
		// Abroad, with pais 249 and uf EX, the CEP, municipio and cartorio may be left blank.
		String exterior = IMOVEL + ";pais=249;cep=;uf=EX;municipio=";
		assertEquals(List.of(), pendencias(exterior + ";cartorio="));
		// Under tipo espolio a blank logradouro, registrado and registro are each reported. Here
		// the registrado message is compared as literal text, not through getMensagem.
		assertEquals(List.of(obrigatorio("Logradouro"), "Registrado em cartório: O campo indicativo \"Registrado em cartório\" está em branco.",
				obrigatorio("Número de registro")), pendencias("espolio", exterior + ";logradouro=;registrado=;registro="));
		// The same blank logradouro abroad passes under tipo saida.
		assertEquals(List.of(), pendencias("saida", exterior + ";logradouro="));
		// codigo 21 needs a registry number even when no other field is given.
		assertEquals(List.of(obrigatorio("Número de registro")), pendencias("codigo=21;pais=105"));
	}

	@Test
	public void dadosBancarios() throws Exception {
		// Each missing bank field gets its own message, in the order banco, agência, conta.
		assertEquals(List.of(obrigatorio("Agência")), pendencias("codigo=41;pais=105;niEmpresa=00000000000191;banco=1;conta=3"));
		assertEquals(List.of(obrigatorio("Banco"), obrigatorio("Agência"), obrigatorio("Conta")), pendencias("codigo=61;pais=105;niEmpresa=00000000000191"));
	}

	@Test
	public void participacoesDoEspolio() throws Exception {
		// Under espolio the heirs' shares must add up to 100. p1 gives 60,00, so item 2 must bring
		// 40,00.
		String bem = "codigo=99;pais=105;valorExercicioAtual=100,00";
		String p1 = ";participacoesInventario.1.ni=12345678909;participacoesInventario.1.percentual=60,00";
		String total = "Participação no inventário: ";
		assertEquals(List.of(), pendencias("espolio", bem + p1 + ";participacoesInventario.2.ni=11144477735;participacoesInventario.2.percentual=40,00"));
		// 60 + 30 = 90, which fails the total.
		assertEquals(List.of(total + getMensagem("bem_percentual_total_diferente_100")),
				pendencias("espolio", bem + p1 + ";participacoesInventario.2.ni=11144477735;participacoesInventario.2.percentual=30,00"));
		// An espolio with no participation fails, while the same bem under a blank tipo passes.
		assertEquals(List.of(total + getMensagem("bem_participacao_nao_informada")), pendencias("espolio", bem));
		assertEquals(List.of(), pendencias(bem));
		String duplicado = "CPF/CNPJ do herdeiro: " + getMensagem("bem_participacao_duplicada");
		// Repeating an heir's ni reports the duplicate once for each of the two items.
		assertEquals(List.of(duplicado, duplicado), pendencias("espolio", bem + p1 + ";participacoesInventario.2.ni=12345678909;participacoesInventario.2.percentual=40,00"));
		// A participation without an ni is reported under the total's label, with its item number
		// appended.
		assertEquals(List.of(total + getMensagem("cpf_cnpj_branco") + " - Item 2"),
				pendencias("espolio", bem + p1 + ";participacoesInventario.2.percentual=40,00"));
	}

	@Test
	public void municipiosSeguemAUf() throws Exception {
		// The municipio table follows the uf: SP lists São Paulo, MG starts with Belo Horizonte,
		// and EX leaves it empty. Each is read right after setConteudo.
		Bem bem = bem("", "uf=SP");
		assertTrue(bem.municipio.getColecaoElementoTabela().stream().anyMatch(m -> m[0].equals("São Paulo")));
		bem.uf.setConteudo("MG");
		assertEquals("Belo Horizonte", bem.municipio.getColecaoElementoTabela().get(0)[0]);
		bem.uf.setConteudo("EX");
		assertTrue(bem.municipio.getColecaoElementoTabela().isEmpty());
	}
}

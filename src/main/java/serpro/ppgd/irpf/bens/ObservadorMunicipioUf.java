/*
 * Keeps a bem's municipality choices in step with its UF field: on each notification the municipio
 * table is rebuilt from the current UF.
 */
package serpro.ppgd.irpf.bens;

import classes.TabelaMunicipios;

import java.util.ArrayList;

import serpro.ppgd.negocio.Observador;

final class ObservadorMunicipioUf extends Observador {

	private Bem bem;
	
	ObservadorMunicipioUf(Bem bem) {
		this.bem = bem;
	}

	@Override
	public final void notifica(Object origem, String evento, Object oldValue, Object newValue) {
		// An empty UF or the value EX leaves no municipalities to choose from.
		if ( bem.uf.isVazio() || bem.uf.naoFormatado().equals("EX") ) {
			bem.municipio.setColecaoElementoTabela( new ArrayList() );
		} else {
			String sUf = bem.uf.getConteudoAtual(0);
			bem.municipio.setColecaoElementoTabela( TabelaMunicipios.obterMunicipios(sUf,1) );
		}
	}
}

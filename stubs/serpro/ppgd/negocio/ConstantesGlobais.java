// Stand-in for the unavailable PPGD framework (see README).
package serpro.ppgd.negocio;

/** Stand-in for the PPGD framework's constants of the declaration's year. */
public final class ConstantesGlobais {
	public static final String EXERCICIO = "2018";
	public static final String ANO_BASE = "2017";
}

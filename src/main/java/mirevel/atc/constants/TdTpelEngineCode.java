/*
 * Declares an empty package-private interface; it defines no constants or methods.
 */
package mirevel.atc.constants;

interface TdTpelEngineCode
{
	
}

/*
 * Declares an empty package-private interface, which defines no constants or methods.
 */
package mirevel.atc.constants;

interface TdWsAdapterCode
{
	
}

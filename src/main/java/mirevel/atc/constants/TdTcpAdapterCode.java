/*
 * Declares an empty package-private interface, with no constants or methods.
 */
package mirevel.atc.constants;

interface TdTcpAdapterCode
{
	
}

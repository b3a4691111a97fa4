/*
 * Package-private interface declaring no constants, so extending it adds nothing.
 */
package mirevel.atc.constants;

interface TdJmsAdapterCode
{
	
}

/*
 * An empty package-private interface that contributes no constants to any type extending it.
 */
package mirevel.atc.constants;

interface TdMngCode
{
	
}

/*
 * Declares an empty package-private interface holding no constants or methods.
 */
package mirevel.atc.constants;

interface TdTimeCode
{
	
}

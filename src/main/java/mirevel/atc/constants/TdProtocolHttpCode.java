/*
 * Holds one package-private HTTP error code, 232111, as a six-digit string.
 */
package mirevel.atc.constants;

interface TdProtocolHttpCode
{
	String ERR_HTTP = "232111"; // HTTP请求错误
}

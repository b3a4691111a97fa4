/*
 * Declares no constants, so extending it adds nothing to TdMessageCode.
 */
package mirevel.atc.constants;

interface TdPubAtcCode {

}

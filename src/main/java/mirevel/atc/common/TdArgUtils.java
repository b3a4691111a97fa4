/*
 * Two string helpers: one reads a named value from the Etf context, and the other trims its own
 * argument, returning null for null or empty input.
 */
package mirevel.atc.common;

import org.apache.commons.lang.StringUtils;

import mirevel.engine.context.Etf;

public class TdArgUtils {
    public static String getStringNull(String name) {
        return Etf.getChildValue(name);
    }

    public static String getStringNotNull(String name) throws Exception {
        if (StringUtils.isEmpty(name))
            return null;
        else
            return name.trim();
    }
}

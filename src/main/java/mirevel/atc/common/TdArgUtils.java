package mirevel.atc.common;

import org.apache.commons.lang.StringUtils;

import mirevel.engine.context.Etf;

public class TdArgUtils {
    public static String getStringNull(String name) {
        return Etf.getChildValue(name);
    }

    public static String getStringNotNull(String name) throws Exception {
        String value = name;
        if (StringUtils.isEmpty(value))
            return null;
        else
            return value.trim();
    }
}

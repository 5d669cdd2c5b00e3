/*
 * Holds one JSON text: totalImage is 100, and defines has a single entry spanning start 1 to end
 * 100. The field is public and not final, so it can be reassigned.
 */
package com.PrilaTra.picturegridcollage;

public class CollageConfig {
    public static String CONFIG_JSON =
            "{\n" +
                    "  \"totalImage\": 100,\n" +
                    "  \"defines\": [\n" +
                    "    {\n" +
                    "      \"start\": 1,\n" +
                    "      \"end\": 100,\n" +
                    "      \"totalCollageItemContainer\": 2,\n" +
                    "      \"indexDefineCollage\": 2\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}";

}

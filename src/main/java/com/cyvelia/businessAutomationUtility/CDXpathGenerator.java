/*
 * Writes one class per page key, named page plus "Xpath", holding a public static final String
 * constant for each non-product row, with the row's xpath as its value. Names come from
 * convertToConstant, and repeats get _1, _2 suffixes in row order. CDPageModelGenerator reproduces
 * the same names so that its @FindBy references resolve.
 */
package com.cyvelia.businessAutomationUtility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CDXpathGenerator {
    public static void generateXpathFile(Map<String, List<CDFieldData>> pageFieldDataMap, File outputFolder) throws IOException {
        for (String pageName : pageFieldDataMap.keySet()) { // class name
            File XpathFile = new File(outputFolder, pageName + "Xpath.java");
            BufferedWriter writer = new BufferedWriter(new FileWriter(XpathFile));
            writer.write("package com.cztffa.xpath.business;\n\n");
            writer.write("public class " + pageName + "Xpath {\n");  
            // Scoped to one page, so two pages can each have an element with the same constant
            // name.
            Set<String> usedXpathName = new HashSet<>();
            for (CDFieldData element : pageFieldDataMap.get(pageName)) { //one element data
                if (element.type.contains("product"))
                    continue;
                String xpathName = CDPageModelGenerator.convertToConstant(element.elementName).trim();
                String uniqueXpathName = xpathName;
                int counter = 1;
                // A third "Email" row finds EMAIL and EMAIL_1 already taken, so it becomes
                // EMAIL_2.
                while (usedXpathName.contains(uniqueXpathName)) {
                    uniqueXpathName = xpathName + "_" + (counter++);
                }          
                usedXpathName.add(uniqueXpathName);
                writer.write("    public static final String " + uniqueXpathName + " = \"" + element.xpath + "\";\n");
            }
            writer.write("}\n");
            writer.close(); // Close after writing all fields for this page
        }
    }
}

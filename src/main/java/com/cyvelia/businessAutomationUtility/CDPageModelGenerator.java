/*
 * Writes one Selenium page model class per page key, named page plus "Model". Each static
 * non-product row becomes a @FindBy WebElement field pointing at the constant that
 * CDXpathGenerator writes into the page's Xpath class, so both classes must name and suffix rows
 * identically. Each dynamic row becomes a String field holding the raw xpath. convertToConstant is
 * the naming rule shared by all three generators.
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

public class CDPageModelGenerator {
    public static void generatePageModelClasses(Map<String, List<CDFieldData>> pageFieldDataMap, File outputFolder) throws IOException { 
        // Generate a class for each page
        for (String pageName : pageFieldDataMap.keySet()) { 
            File pageClassFile = new File(outputFolder, pageName + "Model.java");
            BufferedWriter writer = new BufferedWriter(new FileWriter(pageClassFile));
            writer.write("package com.cztffa.page.business;\n");
            writer.write("import com.cztffa.xpath.business." + pageName + "Xpath;\n");
            writer.write("import org.openqa.selenium.WebElement;\n");
            writer.write("import org.openqa.selenium.support.FindBy;\n");
            writer.write("import org.openqa.selenium.support.PageFactory;\n");
            writer.write("import org.openqa.selenium.WebDriver;\n\n");
            writer.write("public class " + pageName + "Model {\n");
            writer.write("    private WebDriver driver;\n\n");
            writer.write("    public " + pageName + "Model(WebDriver driver) {\n");
            writer.write("        this.driver = driver;\n");
            writer.write("        PageFactory.initElements(driver, this);\n");
            writer.write("    }\n\n");
            // Created per page, so suffix counters restart in each class, just as in
            // CDXpathGenerator.
            Set<String> usedXpathName = new HashSet<>();
            for (CDFieldData element : pageFieldDataMap.get(pageName)) {
                // Non-product rows get the same _1, _2 suffix as their constant in CDXpathGenerator,
                // on the constant and the field name alike.
                String suffix = "";
                if (!element.type.contains("product")) {
                    int counter = 1;
                    // Rows "First Name", "First-Name" and "First Name" become FIRST_NAME,
                    // FIRST_NAME_1 and FIRST_NAME_2. Every non-product row takes a slot whatever
                    // its xpath type, which keeps the counting in step with CDXpathGenerator.
                    while (usedXpathName.contains(convertToConstant(element.elementName) + suffix)) {
                        suffix = "_" + (counter++);
                    }
                    usedXpathName.add(convertToConstant(element.elementName) + suffix);
                }
                // A row whose xpath type has neither "static" nor "dynamic" writes nothing, yet it
                // has still used up a suffix.
                if (element.xpathType.contains("static")) {
                    if (element.type.contains("product"))
                        continue;
                    writer.write("    @FindBy(xpath = " + pageName + "Xpath." + convertToConstant(element.elementName) + suffix + ")\n");
                    writer.write("    public WebElement " + element.elementName + suffix + ";\n");
                    writer.write("    \n");
                } else if (element.xpathType.contains("dynamic")) {
                    // A dynamic product row lands here with an empty suffix, because only
                    // non-product rows get suffixes.
                    writer.write("    public String " + element.elementName + suffix + " = \"" + element.xpath + "\";\n");
                    writer.write("    \n");
                }
            }
            writer.write("}\n");
            writer.close();
        }
    }

    // Convert element name to a constant name for FindBy annotation
    public static String convertToConstant(String elementName) {
        // Each character other than an ASCII letter or digit becomes "_" before uppercasing, so
        // "Save & Next" gives "SAVE___NEXT".
        return elementName.replaceAll("[^a-zA-Z0-9]", "_").toUpperCase();
    }
}

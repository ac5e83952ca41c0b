/*
 * Writes one Product.java enum that gathers the product rows from every page. Each row becomes a
 * constant carrying its element name and xpath. Lombok supplies the getters, toString and a
 * private all-args constructor. The map is walked three times: once to count the rows, once to
 * write the constants, and once to write getByName's if/else chain. The constants and branches
 * line up because an unchanged HashMap iterates values() in the same order each time. The
 * generated getByName compares names ignoring case and returns null when nothing matches.
 */
package com.cyvelia.businessAutomationUtility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class CDProductXpathGenerator {
    public static void generateProductXpathFile(Map<String, List<CDFieldData>> pageFieldDataMap, File outputFolder)
            throws IOException {
                
                File productFile = new File(outputFolder, "Product.java");
                // The file is written even when there are no product rows, and any existing
                // Product.java is overwritten.
                BufferedWriter writer = new BufferedWriter(new FileWriter(productFile));
                writer.write("package com.cztffa.xpath.business;\n");
                writer.write("import lombok.AccessLevel;\n");
                writer.write("import lombok.AllArgsConstructor;\n");
                writer.write("import lombok.Getter;\n");
                writer.write("import lombok.ToString;\n\n");
                writer.write("@Getter\n");
                writer.write("@ToString\n");
                writer.write("@AllArgsConstructor(access = AccessLevel.PRIVATE)\n");
                writer.write("public enum Product {\n\n");
                // The first pass only counts, so the second pass can tell which constant is the
                // last one and leave off its comma.
                int total = 0;
                int current = 0; // Counter to track current product
                for (List<CDFieldData> elements : pageFieldDataMap.values()) {
                    for (CDFieldData element : elements) {
                        if (element.type.contains("product")) {
                            total++;
                        }
                    }
                }
                for (List<CDFieldData> elements : pageFieldDataMap.values()) {
                    for (CDFieldData element : elements) {
                        if (element.type.contains("product")) {
                            // A row named "Loan Type" becomes LOAN_TYPE("Loan Type", with its
                            // quoted xpath on the next line as the second constructor argument.
                            writer.write("  " + CDPageModelGenerator.convertToConstant(element.elementName) + "(\"" + element.elementName + "\",\n");
                            writer.write("      \"" + element.xpath + "\")");
                            // With total 3, constants 0 and 1 end with ",". The ";" follows the
                            // last one, after the loop, so an enum with no constants gets it too.
                            if (current < total - 1) {
                                writer.write(",\n");
                            }
                            current++;
                        }
                    }
                }
                // This semicolon also separates the constant list from the fields and method that
                // follow, as an enum body with members requires.
                writer.write(";\n\n");
                writer.write("  private String name;\n\n");
                writer.write("  private String xpath;\n\n");
                writer.write("  public static Product getByName(String name) {\n\n");
                // The first product row opens an if and each later row adds an else if. With no
                // product rows the generated method just returns null.
                boolean isFirst = true;
                for (List<CDFieldData> elements : pageFieldDataMap.values()) {
                    for (CDFieldData element : elements) {
                        if (element.type.contains("product")) {
                            if (isFirst) {
                                writer.write("      if (name.equalsIgnoreCase(\"" + element.elementName + "\")) {\n");
                                writer.write("      return " + CDPageModelGenerator.convertToConstant(element.elementName) +";}\n");
                                isFirst = false;
                            } else {
                                writer.write("      else if (name.equalsIgnoreCase(\"" + element.elementName + "\")) {\n");
                                writer.write("      return " + CDPageModelGenerator.convertToConstant(element.elementName) +";}\n");
                            }
                        }
                    }
                }
                // Reached when the name matches no product row.
                writer.write("      return null;\n");
                writer.write("  }\n");
                writer.write("}\n");
            writer.close();
    }
}

/*
 * Checks the page model classes that CDPageModelGenerator writes from CDFieldData rows. Static
 * rows are expected as @FindBy WebElement fields pointing at constants of the page's Xpath class,
 * and dynamic rows as String fields holding the raw xpath. The second test first writes the Xpath
 * class with CDXpathGenerator, because the model only compiles against its constants.
 */
package com.cyvelia.businessAutomationUtility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CDPageModelGeneratorTest {
    @TempDir
    Path dir;

    @Test
    void staticRowsBecomeFindByFieldsAndDynamicRowsStrings() throws Exception {
        // Only loginBtn and row are expected in the output: the product row and the row whose
        // xpath type is other are left out, as the endsWith check shows.
        CDPageModelGenerator.generatePageModelClasses(Map.of("Login", List.of(
                new CDFieldData("Login", "loginBtn", "button", "//b", "static"),
                new CDFieldData("Login", "Gold", "product", "//p", "static"),
                new CDFieldData("Login", "row", "text", "//r[%s]", "dynamic"),
                new CDFieldData("Login", "hidden", "text", "//h", "other"))), dir.toFile());

        String model = Files.readString(dir.resolve("LoginModel.java"));
        assertTrue(model.contains("import com.cztffa.xpath.business.LoginXpath;\n"));
        assertTrue(model.contains("    public LoginModel(WebDriver driver) {\n"));
        // endsWith pins the exact field order, indentation and blank lines up to the closing
        // brace.
        assertTrue(model.endsWith("    @FindBy(xpath = LoginXpath.LOGINBTN)\n    public WebElement loginBtn;\n    \n"
                + "    public String row = \"//r[%s]\";\n    \n}\n"));
    }

    @Test
    void repeatedNamesUseTheSuffixedXpathConstantsAndCompile() throws Exception {
        // All three rows share one name. The dynamic //a keeps the bare name, the product row is
        // skipped without taking a suffix, and the static //b gets SUBMIT_1 and field submit_1.
        Map<String, List<CDFieldData>> data = Map.of("Login", List.of(
                new CDFieldData("Login", "submit", "button", "//a", "dynamic"),
                new CDFieldData("Login", "submit", "product", "//p", "static"),
                new CDFieldData("Login", "submit", "button", "//b", "static")));
        CDXpathGenerator.generateXpathFile(data, dir.toFile());
        CDPageModelGenerator.generatePageModelClasses(data, dir.toFile());

        assertTrue(Files.readString(dir.resolve("LoginModel.java")).endsWith("    public String submit = \"//a\";\n    \n"
                + "    @FindBy(xpath = LoginXpath.SUBMIT_1)\n    public WebElement submit_1;\n    \n}\n"));
        assertTrue(CDFileGeneratorUtilityTest.compiles(dir.resolve("classes"), dir.toFile()));
    }

    @Test
    void convertToConstantReplacesEveryNonAlphanumericAndUppercases() {
        // Both the hyphen and the space become underscores before upper-casing, so login-Btn 2
        // gives LOGIN_BTN_2.
        assertEquals("LOGIN_BTN_2", CDPageModelGenerator.convertToConstant("login-Btn 2"));
    }
}

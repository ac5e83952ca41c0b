/*
 * Runs the whole generator in a separate JVM against a copy of the bundled workbook. It then
 * checks the generated xpath, product and page model sources and compiles them. The other
 * generator tests reuse compiles, which passes every file in the given folders to the system Java
 * compiler. It uses the classpath the tests run with, so generated imports such as WebElement
 * resolve.
 */
package com.cyvelia.businessAutomationUtility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CDFileGeneratorUtilityTest {
    @TempDir
    Path dir;

    /** Compiles every .java file in the folders against the test classpath; true when javac succeeds. */
    static boolean compiles(Path out, File... folders) {
        // -d sends the class files to out, keeping them apart from the generated sources.
        List<String> args = new ArrayList<>(List.of("-d", out.toString(), "-cp", System.getProperty("java.class.path")));
        for (File folder : folders) {
            for (File file : folder.listFiles()) {
                args.add(file.getPath());
            }
        }
        // Null streams make javac use the standard input, output and error streams; a result of
        // zero means the compilation succeeded.
        return ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) == 0;
    }

    @Test
    void mainWritesEveryFileFromTheShippedSheetAndTheyCompile() throws Exception {
        // CDPathConstants paths are resolved against the temp folder, which becomes the child
        // process's working directory below, so the generator reads and writes inside it.
        Path sheet = dir.resolve(CDPathConstants.excelFilePath);
        Files.createDirectories(sheet.getParent());
        try (InputStream in = getClass().getResourceAsStream("/excelFile/BusinessXpath.xlsx")) {
            Files.copy(in, sheet);
        }
        // A child process is started so that the temp folder can be its working directory; its
        // combined output goes to run.log.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), CDFileGeneratorUtility.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("run.log").toFile()).start();
        // Waits for the generator to exit; a nonzero exit fails here, and its output stays in
        // run.log.
        assertEquals(0, process.waitFor());

        Path xpaths = dir.resolve(CDPathConstants.XpathFolderPath);
        Path models = dir.resolve(CDPathConstants.pageModelClassesPath);
        assertTrue(Files.readString(xpaths.resolve("LoginXpath.java")).contains(
                "public static final String LOGINBUTTON = \"//button[@id='login']\";"));
        assertTrue(Files.readString(xpaths.resolve("HomeXpath.java")).contains("MENULINK = \"//a[text()='%s']\";"));
        String product = Files.readString(xpaths.resolve("Product.java"));
        assertTrue(product.contains("SAVINGS_ACCOUNT(\"Savings Account\",") && product.contains("CHECKING_ACCOUNT(\"Checking Account\","));
        assertTrue(Files.readString(models.resolve("LoginModel.java")).contains(
                "@FindBy(xpath = LoginXpath.USERNAME)\n    public WebElement userName;"));
        assertTrue(Files.readString(models.resolve("HomeModel.java")).contains("public String menuLink = \"//a[text()='%s']\";"));
        // Both folders are compiled together because the page models refer to constants of the
        // Xpath classes.
        assertTrue(compiles(dir.resolve("classes"), xpaths.toFile(), models.toFile()));
    }
}

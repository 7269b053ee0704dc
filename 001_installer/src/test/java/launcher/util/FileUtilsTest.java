package launcher.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilsTest
{
  /** The size labels: a resource of 1.25 MB and 100 bytes reads as 1.25 MB. */
  @Test
  void resourceSizeCountsTheBytesRead() throws Exception
  {
    Path classes = Path.of(FileUtilsTest.class.getResource("/").toURI());
    Path resource = classes.resolve("size_probe.bin");
    Files.write(resource, new byte[1310720 + 100]);
    try
    {
      assertEquals(1.25, FileUtils.resourceSizeMb("/size_probe.bin"));
      assertEquals(0.0, FileUtils.resourceSizeMb("/no_such_resource.bin"));
    }
    finally
    {
      Files.delete(resource);
    }
  }

  /** A setting written before its file exists, as on a first run, is kept. */
  @Test
  void iniValueIsWrittenIntoANewFile(@TempDir Path tmp) throws Exception
  {
    Path ini = tmp.resolve("settings.ini");
    FileUtils.setIniValue(ini.toString(), "Language", "fi");
    assertTrue(Files.readString(ini).contains("language=fi"));
  }
}

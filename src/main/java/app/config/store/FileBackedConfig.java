/*
 * Loads a JSON config bean from a file in the app's private files directory when constructed, and
 * writes it back on a background thread. The constructor resolves the bean type from the
 * subclass's generic argument and reads the file text. It then passes the text through transform,
 * parses it with parseObjectOrCreate and calls onLoaded. getFileName, transform and onLoaded run
 * inside the base constructor, so fields declared in a subclass are not yet initialized when they
 * are called.
 */
package app.config.store;

import app.json.JsonHelper;
import app.json.ListenerRegistry;
import reflect.generic.ParameterizedTypeImpl;
import app.util.FileUtils;
import app.util.ThreadPools;

import com.zenneto.lib.application.LibApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;

public abstract class FileBackedConfig<Bean extends ConfigBase, T> extends ListenerRegistry<T> {
  public Type dataType;
  public File dataFile;
  public Bean data;

  public FileBackedConfig() {
    // Must run before parsing, which needs the resolved bean type.
    this.dataType = resolveDataType();
    this.dataFile = new File(LibApplication.instance.getFilesDir(), getFileName());
    File parentFile = dataFile.getParentFile();
    // getFileName may contain subdirectories, so the parent directory is created before the file
    // is read.
    if (!parentFile.exists()) {
      parentFile.mkdirs();
    }
    String text = FileUtils.readTextFromFile(dataFile);
    String data = transform(text);
    this.data = (Bean) JsonHelper.getInstance().parseObjectOrCreate(data, dataType);
    onLoaded();
  }
  public Bean getData() {
    return data;
  }
  public Type resolveDataType() {
    return ParameterizedTypeImpl.findTypeArgument(getClass());
  }
  /**
   * Serializes data as it is when the task runs on the pool, not when saveAsync is called, and
   * overwrites the whole file each time.
   */
  public void saveAsync() {

    ThreadPools.getInstance().executeCached(new Runnable() {
      @Override
      public void run() {
        String json = JsonHelper.getInstance().toJsonWithType(data, dataType);
        try {
          FileOutputStream fileOutputStream = new FileOutputStream(dataFile);
          fileOutputStream.write(json.getBytes());
          fileOutputStream.flush();
          fileOutputStream.close();
        } catch (Exception e) {
        }
      }
    });
  }
  public abstract String getFileName();

  public String transform(String text) {
    return text;
  }

  public void onLoaded() {
  }
}

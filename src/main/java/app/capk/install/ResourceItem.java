/*
 * A resource entry parsed from JSON with an id and a file name. An entry whose id is exactly
 * "base" counts as the base package.
 */
package app.capk.install;

import org.json.JSONObject;

public class ResourceItem {

  /**
   * 资源标识
   */
  public String id;
  /**
   * 资源文件名
   */
  public String file;

  /**
   * 解析
   */
  public static ResourceItem fromJson(JSONObject object) {
    ResourceItem info = new ResourceItem();
    info.id = object.optString("id");
    info.file = object.optString("file");
    return info;
  }


  /**
   * 是否是基础包
   */
  public boolean isBase() {
    return "base".equals(id);
  }


  public String getFile() {
    return file;
  }

  public String getId() {
    return id;
  }
}

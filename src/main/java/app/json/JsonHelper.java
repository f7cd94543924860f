package app.json;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonHelper {
  public volatile static JsonHelper instance;

  public static JsonHelper getInstance() {
    if (instance == null) {
      synchronized (JsonHelper.class) {
        if (null == instance) {
          instance = new JsonHelper();
        }
      }
    }
    return instance;
  }

  public JsonHelper() {}

  /**
   * A non-null target is returned as is. If creating the instance fails, the result is null.
   */
  public static <T> T instantiateIfNull(Class<T> clz, Object target) {
    if (target == null) {
      try {
        target = clz.newInstance();
      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }
    return (T) target;
  }

  public String toJson(Object data) {
    return JSON.toJSONString(data);
  }

  public String toJsonWithType(Object data, Type type) {
    // The type argument is not read, so the output matches toJson.
    return JSON.toJSONString(data);
  }

  public <T> List<T> parseList(String json, Class type) {
    List result = null;
    try {
      result = JSON.parseArray(json != null ? json : "", type);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Null json is parsed as empty text. A failed or null parse yields an empty list, never null.
    return result == null ? new ArrayList<T>() : result;
  }

  public <T> T parseObjectOrCreate(String json, Type type) {
    Object result = null;
    try {
      result = JSON.parseObject(json != null ? json : "", type);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (result == null) {
      try {
        // The fallback needs type to be a Class with an accessible no-arg constructor. For other
        // types the cast throws.
        result = ((Class)type).newInstance();
      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }
    return (T) result;
  }

  public <T> T parseObjectNullable(String json, Type type) {
    Object result = null;
    try {
        result = JSON.parseObject(json != null ? json : "", type);
      } catch (Exception e) {
        e.printStackTrace();
    }
    // The result is null when parsing fails or gives no value.
    return (T) result;
  }
}

/*
 * Turns OCR JSON into the OCRResult tree of regions, lines and words, each with a four-corner
 * bounding box. The entry method reads the error code and the nested "Result" string from the
 * result's raw JSON. It then sets the language and page-level fields and walks "regions": each
 * region fills its lines, each line fills its words, and each box string is split into corner
 * points. Any failure during parsing is logged in the entry method and stops parsing, keeping
 * whatever regions were already added.
 */
package com.youdao.ocr.online.other;

import android.graphics.Point;
import android.util.Log;

import com.youdao.ocr.online.Line;
import com.youdao.ocr.online.OCRResult;
import com.youdao.ocr.online.Rect_Line;
import com.youdao.ocr.online.Region;
import com.youdao.ocr.online.Word;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c {

    public static void a(OCRResult result, String language) {
        try {
            JSONObject orgJson = new JSONObject(result.getJson());
            // A missing errorCode yields "" from optString, so parseInt throws and the catch block
            // is reached before any other field is set.
            result.setErrorCode(Integer.parseInt(orgJson.optString("errorCode")));

            String resultStr = orgJson.optString("Result");
            // "Result" holds JSON encoded as a string, so it is parsed a second time.
            JSONObject jsonObject=new JSONObject(resultStr);
            result.setLanguage(language);
            result.setOrientation(jsonObject.optString("orientation"));
            // textAngle is set only when the key exists; otherwise the result keeps its prior
            // value.
            if (jsonObject.has("textAngle")) {
                result.setTextAngle(jsonObject.getInt("textAngle"));
            }
            result.setExif(jsonObject.optString("exif"));
            result.setScene(jsonObject.optString("scene"));

            // A missing "regions" array throws and is logged by the catch block; the fields set
            // above remain on the result.
            JSONArray regions = jsonObject.getJSONArray("regions");
            for (int i = 0; i < regions.length(); i++) {
                JSONObject regionObj = regions.getJSONObject(i);
                Region region = new Region();
                a(region, regionObj);
                result.getRegions().add(region);
            }
        } catch (Exception e) {
            Log.w("ocr parse", e);
        }
    }

    /**
     * Both "boundingBox" and "word" are required; a missing key throws JSONException up to the
     * entry method.
     */
    public static Word b(JSONObject obj) throws JSONException {
        Word word = new Word();
        String box = obj.getString("boundingBox");
        String text = obj.getString("word");
        word.setText(text);
        word.setBoundingBox(a(box));
        return word;
    }

    public static void a(Region region, JSONObject obj) throws JSONException {
        String box = obj.getString("boundingBox");
        region.setBoundingBox(a(box));

        // isNull is true for both an absent key and an explicit JSON null, so such a region keeps
        // its box but has no lines.
        if (obj.isNull("lines")) {
            return;
        }
        JSONArray lines = obj.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject lineObj = lines.getJSONObject(i);
            Line line = a(lineObj);
            region.getLines().add(line);
        }
    }

    /**
     * "text" and "lang" fall back to empty strings, but "boundingBox" and "words" must be present
     * or a JSONException is thrown.
     */
    public static Line a(JSONObject obj) throws JSONException {
        Line line = new Line();
        String box = obj.getString("boundingBox");

        line.setBoundingBox(a(box));
        String text = obj.optString("text");
        String lang = obj.optString("lang");
        line.setText(text);
        line.setLang(lang);
        JSONArray words = obj.getJSONArray("words");
        for (int i = 0; i < words.length(); i++) {
            JSONObject wordObj = words.getJSONObject(i);
            Word word = b(wordObj);
            line.getWords().add(word);
        }
        return line;
    }

    // boundingBox: "x1,y1,x2,y2,x3,y3,x4,y4", missing values default to 0
    public static Rect_Line a(String box) {
        Rect_Line rect_Line = new Rect_Line();
        int x1 = 0,y1 = 0,x2 = 0,y2 = 0,x3 = 0,y3 = 0,x4 = 0,y4 = 0;
        // split always returns at least one element. For example, "10,20,30" gives x1=10, y1=20,
        // x2=30 and leaves the rest 0. An empty string or a non-numeric part makes parseInt throw
        // NumberFormatException, which only the entry method catches.
        String[] pos = box.split(",");
        if (pos != null && pos.length > 0) {
            x1 = Integer.parseInt(pos[0]);
            if (pos.length > 1) {
                y1 = Integer.parseInt(pos[1]);
            }
            if (pos.length > 2) {
                x2 = Integer.parseInt(pos[2]);
            }
            if (pos.length > 3) {
                y2 = Integer.parseInt(pos[3]);
            }
            if (pos.length > 4) {
                x3 = Integer.parseInt(pos[4]);
            }
            if (pos.length > 5) {
                y3 = Integer.parseInt(pos[5]);
            }
            if (pos.length > 6) {
                x4 = Integer.parseInt(pos[6]);
            }
            if (pos.length > 7) {
                y4 = Integer.parseInt(pos[7]);
            }
            // Consecutive coordinate pairs fill the corners in order: left-top, right-top,
            // right-bottom, then left-bottom.
            Point leftTop = new Point(x1, y1);
            Point rightTop = new Point(x2, y2);
            Point rightBottom = new Point(x3, y3);
            Point leftBottom = new Point(x4, y4);
            rect_Line.setLeftTop(leftTop);
            rect_Line.setRightTop(rightTop);
            rect_Line.setRightBottom(rightBottom);
            rect_Line.setLeftBottom(leftBottom);
        }
        return rect_Line;
    }

}

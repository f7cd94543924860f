/*
 * Exposes the androidx FileProvider unchanged under its own class name.
 */
package com.zenneto.ad;

import androidx.core.content.FileProvider;

public class GDTFileProvider extends FileProvider {

}

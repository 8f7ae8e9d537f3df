// Stand-in for the GeneratedPluginRegistrant that Flutter's tool writes: the app lists no
// plugins, so it registers none.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

object GeneratedPluginRegistrant {
    @JvmStatic
    fun registerWith(flutterEngine: FlutterEngine) {}
}

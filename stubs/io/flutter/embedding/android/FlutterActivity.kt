// Stand-in for Flutter's FlutterActivity, which no registry serves here: a plain Activity that
// creates the engine handle in onCreate and hands it to configureFlutterEngine. No Flutter UI runs.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike Flutter's FlutterActivity, this shows no Flutter view and runs no engine.
        configureFlutterEngine(FlutterEngine())
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}

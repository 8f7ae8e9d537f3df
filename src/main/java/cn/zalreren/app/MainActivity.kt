/*
 * Hosts the Flutter UI in an Android activity, registers the generated plugins on each configured
 * engine, and exposes the latest created instance through a static reference.
 */
package cn.zalreren.app

import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity: FlutterActivity() {


    companion object{
        private const val CHANNEL = "plugin_demo"
        /**
         * Set only in onCreate, so reading it before any instance is created throws; it then
         * points at the most recently created instance.
         */
        lateinit var mainActivity:MainActivity
    }


    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = this
    }


}

// Stand-in for Flutter's FlutterEngine, which no registry serves here: only the handle that
// FlutterActivity creates; no engine runs behind it.
package io.flutter.embedding.engine

/**
 * Takes no Context, unlike Flutter's FlutterEngine constructor.
 */
class FlutterEngine

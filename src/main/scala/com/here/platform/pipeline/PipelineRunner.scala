package com.here.platform.pipeline

/**
  * Implement an application main class extending this class and giving a function
  * converting a command line into a PipelineContext.
  */
abstract class PipelineRunner {

  /**
    * Converts an array of arguments from the command line into a validated
    * structure. By default, no argument is expected.
    * Applications may override `parseCommandLine()` function to support
    * different options
    *
    * @param args command line arguments
    * @return object hosting parsed and validated parameters.
    *
    */
  protected def parseCommandLine(args: Array[String]): CommandLineConfig =
    new RawCommandLineConfig(args)

  /**
    * Demonstrates creating a [[PipelineContext]] from a
    * parsed command line. CommandLine configuration is
    * immediately discarded and the context is returned.
    * @param cmdLine raw, non-null object structure hosting command line args
    * @return a valid pipeline context
    */
  protected def createContext(cmdLine: CommandLineConfig): PipelineContext =
    new PipelineContext

  /**
    * Return `true` to terminate JVM with a non-zero exit code when an exception
    * was thrown from the execution of the pipeline. Return `false` to let the
    * exception propagate.
    * @return `true` to terminate the JVM on exception
    */
  protected def exitOnFailure: Boolean = false

  /**
    * Application entry point. `Main` function creates a [[PipelineContext]] from
    * command line's arguments and then calls the `run()` function.
    *
    * @param args command line arguments
    */
  final def main(args: Array[String]): Unit = {
    // Parsing and context creation sit inside the try too, so their failures also follow the
    // exitOnFailure rule.
    try {
      val commandLineConfig = parseCommandLine(args)
      val context = createContext(commandLineConfig)
      run(context, commandLineConfig)
    } catch {
      // Only Exception is caught; Errors propagate unchanged whatever exitOnFailure returns.
      case e: Exception =>
        if (exitOnFailure) {
          // The exception is printed, not rethrown; exit code 1 is the only failure signal the
          // caller gets.
          e.printStackTrace()
          sys.exit(1)
        } else {
          // Rethrowing the same instance keeps the original type and stack trace for the caller.
          throw e
        }
    }
  }

  /**
    * Pipeline classes must override this function to run the pipeline.
    * @param context context to run the pipeline in.
    * @param cmdLine raw command line object.
    */
  @throws[Exception]
  protected def run(context: PipelineContext, cmdLine: CommandLineConfig)
}

/**
 * Default holder: the arguments are stored as given, with no parsing or validation.
 */
class RawCommandLineConfig(val raw: Array[String]) extends CommandLineConfig

trait CommandLineConfig {
  def raw: Array[String]
}

/*
 * Provides console output and progress reporting behind small interfaces, so callers can print to
 * a stream, log, or stay silent. Messages may carry ANSI color codes added through implicit
 * conversions. Any sink that does not show color strips those codes with one regex before writing.
 * Progress bars come from factories: the default draws an ASCII bar on standard output, sized from
 * a shared lazily built terminal, and the quiet one only counts steps.
 */
package com.here.platform.data.local.dataservice.tools.utils

import java.io.PrintStream
import java.util.Optional
import java.util.concurrent.atomic.AtomicLong

import org.jline.terminal.TerminalBuilder
import me.tongfei.progressbar.{ProgressBarBuilder, ProgressBarConsumer, ProgressBarStyle}

import scala.language.implicitConversions

object ConsoleUtils {
  private[utils] def removeAnsiControl(string: String): String = {
    string.replaceAll("\\x1b\\[[0-9]*m", "")
  }

  //noinspection ScalaUnusedSymbol
  private lazy val terminal = TerminalBuilder.builder().dumb(true).build()

  /**
   * toString puts RESET on both sides, so the codes apply only to this text. Each color method
   * appends one more code, so "x".bold.red renders as RESET, BOLD, RED, "x", RESET.
   */
  case class AnsiColorString(string: String, controlString: String) {
    override def toString: String = {
      s"${scala.Console.RESET}$controlString$string${scala.Console.RESET}"
    }

    //noinspection ScalaUnusedSymbol
    def bold: AnsiColorString = copy(controlString = controlString ++ scala.Console.BOLD)
    //noinspection ScalaUnusedSymbol
    def green: AnsiColorString = copy(controlString = controlString ++ scala.Console.GREEN)
    //noinspection ScalaUnusedSymbol
    def yellow: AnsiColorString = copy(controlString = controlString ++ scala.Console.YELLOW)
    //noinspection ScalaUnusedSymbol
    def cyan: AnsiColorString = copy(controlString = controlString ++ scala.Console.CYAN)
    //noinspection ScalaUnusedSymbol
    def red: AnsiColorString = copy(controlString = controlString ++ scala.Console.RED)
  }

  object ColorConversions {
    implicit def ansiColorStringToString(ansiColorString: AnsiColorString): String = {
      ansiColorString.toString
    }

    /**
     * Lets a plain string call bold, red and the other methods directly; it starts with no control
     * codes.
     */
    implicit def stringToAnsiColorString(string: String): AnsiColorString = {
      new AnsiColorString(string, "")
    }
  }

  trait OutputConsole {
    /**
     * Parameters are by-name, so a message is built only if the implementation uses it;
     * QuietConsole never evaluates it.
     */
    def info(string: => String): Unit
    def warn(string: => String): Unit
    def error(string: => String): Unit
  }

  class PrintStreamConsole(stream: PrintStream = System.out, enableAnsiColors: Boolean = true)
      extends OutputConsole {
    import ColorConversions._

    // Reading the lazy terminal here builds it now rather than when the first progress bar is
    // drawn.
    if (enableAnsiColors) terminal // pre-heat!

    /**
     * When colors are off, codes added by warn, error or the caller are stripped before printing.
     */
    private def println(string: => String): Unit = {
      if (enableAnsiColors) {
        stream.println(string)
      } else {
        stream.println(removeAnsiControl(string))
      }
    }

    override def info(string: => String): Unit = {
      println(string)
    }

    override def warn(string: => String): Unit = {
      println(string.yellow)
    }

    override def error(string: => String): Unit = {
      println(string.red)
    }
  }

  object LoggerConsole extends OutputConsole with com.typesafe.scalalogging.LazyLogging {
    override def info(string: => String): Unit = {
      logger.info(removeAnsiControl(string))
    }

    override def warn(string: => String): Unit = {
      logger.warn(removeAnsiControl(string))
    }

    override def error(string: => String): Unit = {
      logger.error(removeAnsiControl(string))
    }
  }

  object QuietConsole extends OutputConsole {
    override def info(string: => String): Unit = {}
    override def warn(string: => String): Unit = {}
    override def error(string: => String): Unit = {}
  }

  trait ProgressBar {
    def step(): Unit
    def maxHint(max: Long): Unit
    def getCurrent: Long
    def close(): Unit
  }

  trait ProgressBarFactory {
    def newProgressBar(name: String, max: Option[Long]): ProgressBar
  }

  abstract class JProgressBarFactory extends ProgressBarFactory {
    def newProgressBar(name: String, max: Optional[Long]): ProgressBar
    /**
     * Final, so subclasses implement only the Optional overload; None becomes Optional.empty.
     */
    override final def newProgressBar(name: String, max: Option[Long]): ProgressBar = {
      val optional = max match {
        case Some(m) => Optional.of[Long](m)
        case None => Optional.empty[Long]()
      }
      newProgressBar(name, optional)
    }
  }

  private[utils] class DefaultProgressBar(name: String, max: Option[Long]) extends ProgressBar {

    /**
     * Lazy, so the library bar is built only on the first call to step, maxHint, getCurrent or
     * close. A missing max is passed as -1.
     */
    private lazy val pb =
      new ProgressBarBuilder()
        .setTaskName(name)
        .setUpdateIntervalMillis(250)
        .setInitialMax(max.getOrElse(-1L))
        .setStyle(ProgressBarStyle.ASCII)
        .setConsumer(new ProgressBarConsumer {

          // Clamps the terminal width to 80..200, then subtracts 2: a width of 60 gives 78, 120
          // gives 118 and 300 gives 198.
          private val maxProgressLength = ((terminal.getWidth max 80) min 200) - 2
          override def getMaxProgressLength: Int = maxProgressLength

          // The carriage return moves to the start of the line, so each render overwrites the
          // previous one.
          override def accept(rendered: String): Unit = {
            System.out.print('\r')
            System.out.print(rendered)
          }

          // Ends the bar's line so later output starts on a fresh line.
          override def close(): Unit = {
            System.out.println()
            System.out.flush()
          }
        })
        .build()

    override def step(): Unit = pb.step()

    override def maxHint(max: Long): Unit = pb.maxHint(max)

    override def getCurrent: Long = pb.getCurrent

    override def close(): Unit = pb.close()
  }

  private[utils] class QuietProgressBar() extends ProgressBar {
    /**
     * AtomicLong keeps the count exact when steps come from several threads.
     */
    private val count = new AtomicLong(0)
    override def step(): Unit = count.incrementAndGet()
    override def maxHint(max: Long): Unit = {}
    override def getCurrent: Long = count.get()
    override def close(): Unit = {}
  }

  object DefaultProgressBarFactory extends ProgressBarFactory {
    override def newProgressBar(name: String, max: Option[Long]): ProgressBar = {
      new DefaultProgressBar(name, max)
    }
  }

  object QuietProgressBarFactory extends ProgressBarFactory {
    override def newProgressBar(name: String, max: Option[Long]): ProgressBar = {
      new QuietProgressBar()
    }
  }
}

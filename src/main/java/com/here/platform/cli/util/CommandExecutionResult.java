package com.here.platform.cli.util;

import com.here.platform.cli.enums.ResultStatus;

/**
 * The class represents the object that will be returned from command after the command execution with result status
 * @param <T> the type of the response
 */

public class CommandExecutionResult<T>
{
    /**
     * Every field stays null until its setter is called. No setter checks its argument or keeps
     * the fields consistent with each other.
     */
    private T response;

    private ResultStatus status;

    private Throwable rootException;

    public T getResponse()
    {
        return response;
    }

    public void setResponse( final T response )
    {
        this.response = response;
    }

    public ResultStatus getStatus()
    {
        return status;
    }

    public void setStatus( final ResultStatus status )
    {
        this.status = status;
    }

    public Throwable getRootException()
    {
        return rootException;
    }

    public void setRootException( final Throwable rootException )
    {
        this.rootException = rootException;
    }
}

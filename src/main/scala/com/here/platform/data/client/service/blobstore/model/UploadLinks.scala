/*
 * Groups the four action links of an upload: delete, complete, status and part upload.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] case class UploadLinks(
    delete: ActionLink,
    complete: ActionLink,
    status: ActionLink,
    uploadPart: ActionLink
)
